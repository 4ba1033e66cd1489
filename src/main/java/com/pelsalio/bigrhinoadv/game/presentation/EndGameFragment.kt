/*
 * Shows the win or lose screen after a game and routes to the next screen. onCreate reads the
 * result and the game mode from the arguments, and onCreateView picks the layout from the result.
 * Both buttons replace this fragment in fragment_container: play again starts a new GameFragment
 * with the same mode, and exit goes to StartGameFragment.
 */
package com.pelsalio.bigrhinoadv.game.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.Utils

class EndGameFragment : Fragment() {

    var resultOfGame: Boolean = true
    var gameMode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so when that argument is absent the
        // lose layout appears even though the field defaults to true.
        resultOfGame = requireArguments().getBoolean("resultOfGame")
        gameMode = requireArguments().getString("gameMode").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = if (resultOfGame) {
            inflater.inflate(R.layout.fragment_win_game, container, false)
        } else {
            inflater.inflate(R.layout.fragment_lose_game, container, false)
        }

        rootView.findViewById<ImageButton>(R.id.playAgainBtn)
            .setOnClickListener {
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

        rootView.findViewById<ImageButton>(R.id.exitBtn).setOnClickListener {
            Utils.swapFragments(
                requireActivity().supportFragmentManager,
                R.id.fragment_container,
                StartGameFragment()
            )
        }
        return rootView
    }

}
