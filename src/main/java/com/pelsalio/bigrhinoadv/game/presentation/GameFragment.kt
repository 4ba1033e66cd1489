/*
 * Hosts one round on a 12 by 7 grid and wires the screen to a GamePresenter. onCreate builds the
 * adapter, then the presenter, then the game logic, picking the career variant when the mode
 * argument matches GameMode.CAREER, and hands that logic back to the presenter. onCreateView binds
 * the views and keeps the grid disabled until the presenter calls enableGrid. It also shows an
 * intro dialog whose dismissal starts the game, and a tap on the game layout later calls
 * onLayoutClick. The presenter drives the timer text, grid locking and the final switch to
 * EndGameFragment through the public methods.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.Utils
import com.pelsalio.bigrhinoadv.game.data.PreferenceManager
import com.pelsalio.bigrhinoadv.game.model.CareerGameInteract
import com.pelsalio.bigrhinoadv.game.model.GameInteract
import com.pelsalio.bigrhinoadv.game.model.GameMode

class GameFragment : Fragment() {

    /**
     * Rows and columns, whose product of 84 sets the adapter's cell count and is passed to the
     * game logic.
     */
    private val height = 12
    private val width = 7

    private var gameMode = ""

    private lateinit var gamePresenter: GamePresenter

    private lateinit var cardsAdapter: CardsAdapter
    private lateinit var grid: GridView
    private lateinit var timerView: TextView
    private lateinit var gameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        gameMode = requireArguments().getString("gameMode").orEmpty()

        cardsAdapter = CardsAdapter(height * width, requireContext())
        // The presenter comes first because the game logic takes it as a constructor argument, and
        // setGameInteract closes the loop. That call must run before any presenter method that
        // reaches the logic.
        gamePresenter = GamePresenter(this, cardsAdapter)

        val gameInteract: GameInteract = if (gameMode == GameMode.CAREER.toString()) {
            val preferenceManager = PreferenceManager(requireContext())
            CareerGameInteract(
                gamePresenter, preferenceManager, height, width
            )
        } else {
            GameInteract(
                gamePresenter, height, width
            )
        }

        gamePresenter.setGameInteract(gameInteract)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_game, container, false)

        gameLayout = rootView.findViewById(R.id.gameLayout)
        gameLayout.setOnClickListener {
            gamePresenter.onLayoutClick()
            // Disabled after the first tap, so onLayoutClick reaches the game logic only once per
            // fragment.
            gameLayout.isEnabled = false
        }
        gameLayout.isEnabled = true

        timerView = rootView.findViewById(R.id.timeTextView)
        grid = rootView.findViewById(R.id.gridView)

        // Cell taps are ignored until the presenter calls unlockGrid.
        grid.isEnabled = false
        grid.adapter = cardsAdapter

        grid.isVerticalScrollBarEnabled = false
        grid.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                gamePresenter.clickOnElement(position)
            }

        rootView.findViewById<ImageButton>(R.id.restartBtn).setOnClickListener {
            // The current game is told to finish before a fresh GameFragment with the same mode
            // replaces this one.
            gamePresenter.restartEnd()

            val fragment = GameFragment()
            val arguments = Bundle()
            arguments.putString("gameMode", gameMode)
            fragment.arguments = arguments
            Utils.swapFragments(
                requireActivity().supportFragmentManager,
                R.id.fragment_container,
                fragment
            )
        }

        // The game starts once the intro dialog is dismissed
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.dialog, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener {
            gamePresenter.startGame()
        }
        dialog.show()

        return rootView
    }

    /**
     * Passes the result and the mode so EndGameFragment can pick its layout and start the same
     * mode again.
     */
    fun showEndGameFragment(resultOfGame: Boolean) {
        val fragment = EndGameFragment()
        val arguments = Bundle()
        arguments.putBoolean("resultOfGame", resultOfGame)
        arguments.putString("gameMode", gameMode)
        fragment.arguments = arguments
        Utils.swapFragments(
            requireActivity().supportFragmentManager,
            R.id.fragment_container,
            fragment
        )
    }

    fun setTimer(value: String) {
        timerView.text = value
    }

    fun enableGrid() {
        grid.isEnabled = true
    }

    fun disableGrid() {
        grid.isEnabled = false
    }
}
