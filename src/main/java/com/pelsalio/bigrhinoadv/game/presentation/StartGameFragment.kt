/*
 * A start screen whose training and career buttons each open a new GameFragment in that mode,
 * passing the mode as text under the "gameMode" argument.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.Utils
import com.pelsalio.bigrhinoadv.game.model.GameMode

/**
 * The start screen: one button per game mode, each opening a GameFragment in that mode.
 */
class StartGameFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_start_game, container, false)
        rootView.findViewById<Button>(R.id.trainingBtn).setOnClickListener { openGame(GameMode.TRAINING) }
        rootView.findViewById<Button>(R.id.careerBtn).setOnClickListener { openGame(GameMode.CAREER) }
        return rootView
    }

    private fun openGame(gameMode: GameMode) {
        val fragment = GameFragment()
        val arguments = Bundle()
        // The mode is stored as its toString() text, which GameTest reads back as "TRAINING" or
        // "CAREER", so readers of the argument get text rather than the enum.
        arguments.putString("gameMode", gameMode.toString())
        fragment.arguments = arguments
        // The game goes into R.id.fragment_container, the container the test helpers inspect for
        // the shown screen.
        Utils.swapFragments(
            requireActivity().supportFragmentManager,
            R.id.fragment_container,
            fragment
        )
    }
}
