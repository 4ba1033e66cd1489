/*
 * Plays the game through MainActivity's real views with no active network. Cells are read back as
 * drawable resource ids through the adapter, taps are touch events sent through the window, and
 * idle() advances the looper clock that drives the career timer. route() plans ways around the
 * obstacles shown during the intro.
 */
package com.pelsalio.bigrhinoadv.game

import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pelsalio.bigrhinoadv.R
import com.pelsalio.bigrhinoadv.game.data.PreferenceManager
import com.pelsalio.bigrhinoadv.game.model.CareerGameInteract
import com.pelsalio.bigrhinoadv.game.presentation.CardHolder
import com.pelsalio.bigrhinoadv.game.presentation.CardsAdapter
import com.pelsalio.bigrhinoadv.game.presentation.EndGameFragment
import com.pelsalio.bigrhinoadv.game.presentation.GameFragment
import com.pelsalio.bigrhinoadv.game.presentation.GamePresenter
import com.pelsalio.bigrhinoadv.game.presentation.StartGameFragment
import com.pelsalio.bigrhinoadv.launchMain
import com.pelsalio.bigrhinoadv.shownFragment
import com.pelsalio.bigrhinoadv.webEnd.view.activity.MainActivity

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The game as a player runs it from MainActivity, offline, on a screen tall enough for the 12 x 7 grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class GameTest {
    /**
     * Cells per row: index / width is the row and index % width the column, so cell 15 is row 2,
     * column 1.
     */
    private val width = 7
    private val cellCount = 12 * width
    private lateinit var activity: MainActivity
    private val grid get() = activity.findViewById<GridView>(R.id.gridView)

    @Before
    fun startOffline() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity = launchMain()
        assertTrue(activity.shownFragment() is StartGameFragment)
    }

    @Test
    fun trainingGameIsWonAndPlayedAgainInTheSameMode() {
        pickMode(R.id.trainingBtn)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val obstacles = startPlay()
        // The first way_point and end_point mark the start and the goal; the start must be in the
        // bottom row (77 or above) and the goal in the top row.
        val start = cells().indexOf(R.drawable.way_point)
        val goal = cells().indexOf(R.drawable.end_point)
        assertTrue(start >= cellCount - width && goal < width)

        tapCell(goal)
        assertEquals(R.drawable.end_point, cell(goal))
        val route = route(start, goal, obstacles.keys)
        // route() includes both ends; the cells between are tapped in order, each extending the
        // way, and each must become a way_point.
        route.drop(1).dropLast(1).forEach {
            tapCell(it)
            assertEquals(R.drawable.way_point, cell(it))
        }
        var endScreens = 0
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is EndGameFragment) endScreens++
            }
        }, false)
        tapCell(goal)
        val end = activity.shownFragment() as EndGameFragment
        assertEquals(1, endScreens)
        assertEquals(0xFFA5D6A7.toInt(), (end.requireView().background as ColorDrawable).color)

        tap(end.requireView().findViewById(R.id.playAgainBtn))
        val again = activity.shownFragment() as GameFragment
        assertEquals("TRAINING", again.requireArguments().getString("gameMode"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun stopBlocksTapOnTheWayCutsItAndBackPullsItBack() {
        pickMode(R.id.trainingBtn)
        // Up to 30 boards are tried, using the first one where reachable free cells touch both a
        // STOP and a BACK obstacle.
        repeat(30) {
            val obstacles = startPlay()
            val start = cells().indexOf(R.drawable.way_point)
            // free excludes the obstacles and the goal, so planned ways never pass through the
            // goal.
            val free = (0 until cellCount).toSet() - obstacles.keys - cells().indexOf(R.drawable.end_point)
            val stop = besideTheWay(start, free, obstacles, R.drawable.stop_sign)
            val back = besideTheWay(start, free, obstacles, R.drawable.back_sign)
            if (stop != null && back != null) {
                val toStop = walk(start, stop.first, free)
                tapCell(stop.second)
                assertEquals(R.drawable.stop_sign, cell(stop.second))
                assertTrue(toStop.all { cell(it) == R.drawable.way_point })

                // After a STOP, tapping the start cuts the way back to the start and resets later
                // cells to base_element.
                tapCell(start)
                assertEquals(R.drawable.way_point, cell(start))
                assertTrue(toStop.drop(1).all { cell(it) == R.drawable.base_element })

                val toBack = walk(start, back.first, free)
                tapCell(back.second)
                assertEquals(R.drawable.back_sign, cell(back.second))
                // BACK pulls the way back by up to four cells but never past the start: a way of
                // six cells after the start keeps two, and one of three keeps none.
                val pulled = minOf(4, toBack.size - 1)
                assertTrue(toBack.takeLast(pulled).all { cell(it) == R.drawable.base_element })
                assertTrue(toBack.dropLast(pulled).all { cell(it) == R.drawable.way_point })
                return
            }
            tap(activity.findViewById(R.id.restartBtn))
        }
        throw AssertionError("no board with reachable STOP and BACK obstacles")
    }

    @Test
    fun theWayDoesNotJumpFromARowsEdgeToTheOtherEdgeOfTheNextRow() {
        pickMode(R.id.trainingBtn)
        while (true) {
            val obstacles = startPlay()
            val start = cells().indexOf(R.drawable.way_point)
            val free = (0 until cellCount).toSet() - obstacles.keys - cells().indexOf(R.drawable.end_point)
            // a way to a cell in column 0; the cell before it by index ends the row above
            val way = free.filter { it % width == 0 && it - 1 in free }
                .map { route(start, it, (0 until cellCount).toSet() - free) }
                .firstOrNull { it.isNotEmpty() && it.last() - 1 !in it }
            // way ends at a column-0 cell whose predecessor by index, the last cell of the row
            // above, is free and off the way; ending at 14, the tapped cell is 13.
            if (way != null) {
                walk(start, way.last(), free)
                // That cell is on the far edge of the grid, so the tap must be ignored and the
                // way's end must stay put.
                tapCell(way.last() - 1)
                assertEquals(R.drawable.base_element, cell(way.last() - 1))
                assertEquals(R.drawable.way_point, cell(way.last()))
                return
            }
            tap(activity.findViewById(R.id.restartBtn))
        }
    }

    @Test
    fun careerTimerCountsDownAndRunningOutLoses() {
        pickMode(R.id.careerBtn)
        dismissIntro()
        // Career mode starts at 90 seconds; the first tick may already have passed, hence 89..90.
        assertTrue(secondsLeft() in 89..90)
        idle(15_000)
        assertTrue(secondsLeft() in 74..75)
        // 15 s plus 76 s passes the 90 s limit, so the game must be lost.
        idle(76_000)
        val end = activity.shownFragment() as EndGameFragment
        assertEquals(0xFFEF9A9A.toInt(), (end.requireView().background as ColorDrawable).color)

        tap(end.requireView().findViewById(R.id.exitBtn))
        assertTrue(activity.shownFragment() is StartGameFragment)
    }

    @Test
    fun restartDuringACareerGameStopsTheOldTimer() {
        pickMode(R.id.careerBtn)
        dismissIntro()
        idle(50_000)
        tap(activity.findViewById(R.id.restartBtn))
        assertEquals("CAREER", activity.shownFragment().requireArguments().getString("gameMode"))
        dismissIntro()
        // The old timer had 40 s left at the restart, so still playing 45 s later with 44..45 left
        // shows that the new game's timer started fresh and the old one did not end the game.
        idle(45_000)
        assertTrue(activity.shownFragment() is GameFragment)
        assertTrue(secondsLeft() in 44..45)
    }

    @Test
    fun careerWinRaisesTheSavedLevelWhichSetsTheDifficulty() {
        val preferences = PreferenceManager(activity)
        // Each call builds a new interactor over a detached GameFragment and an 84-cell adapter,
        // reading the level the previous game saved.
        val career = { CareerGameInteract(GamePresenter(GameFragment(), CardsAdapter(cellCount, activity)), preferences, 12, width) }
        // Level trace: level 1 gives coefficient 0.125, a loss keeps 1 and a win gives 2; set to
        // 20 the coefficient is 0.6, and a win returns to 1.
        assertEquals(1, preferences.getLevel())
        assertEquals(0.125, career().obstaclesCoefficient, 1e-9)
        career().apply { showOnStart(); endGame(false) }
        assertEquals(1, preferences.getLevel())
        career().apply { showOnStart(); endGame(true) }
        assertEquals(2, preferences.getLevel())
        preferences.setLevel(20)
        assertEquals(0.6, career().obstaclesCoefficient, 1e-9)
        career().apply { showOnStart(); endGame(true) }
        assertEquals(1, preferences.getLevel())
    }

    private fun pickMode(button: Int) {
        tap(activity.findViewById(button))
        assertTrue(activity.shownFragment() is GameFragment)
    }

    /** Dismisses the intro dialog and gives the obstacles then shown, by cell. */
    private fun dismissIntro(): Map<Int, Int> {
        // Waits for the game's view first, so the intro dialog exists when the latest dialog is
        // cancelled.
        activity.shownFragment()
        ShadowDialog.getLatestDialog().cancel()
        idle()
        // Obstacles are read right after the intro closes, while they are still shown; startPlay
        // then requires them hidden.
        return (0 until cellCount).associateWith { cell(it) }
            .filterValues { it == R.drawable.stop_sign || it == R.drawable.back_sign }
    }

    /**
     * Dismisses the intro, then taps the game layout; gives the obstacles that were shown. A board whose
     * goal is cell 0 is restarted: GridView measures cell 0 again after the start, and CardsAdapter then
     * holds a new view for it that is never shown, so the goal's image can't be read back from the adapter.
     */
    private fun startPlay(): Map<Int, Int> {
        while (true) {
            val obstacles = dismissIntro()
            assertTrue(obstacles.isNotEmpty())
            // The grid is disabled until the game layout is tapped; after that tap it is enabled
            // and the obstacles are hidden.
            assertFalse(grid.isEnabled)
            tapGameLayout()
            assertTrue(grid.isEnabled)
            assertTrue(cells().none { it == R.drawable.stop_sign || it == R.drawable.back_sign })
            if (R.drawable.end_point in cells()) return obstacles
            tap(activity.findViewById(R.id.restartBtn))
        }
    }

    /** The timer's mm:ss, in seconds; the first tick comes a few milliseconds after the start. */
    private fun secondsLeft(): Int {
        // Splits mm:ss, so "01:15" gives 60 + 15 = 75.
        val (minutes, seconds) = activity.findViewById<TextView>(R.id.timeTextView).text.split(":")
        assertTrue(minutes.length == 2 && seconds.length == 2)
        return minutes.toInt() * 60 + seconds.toInt()
    }

    private fun tapGameLayout() {
        val layout = activity.findViewById<View>(R.id.gameLayout)
        // The tap has to land in the layout below the grid, so the layout must extend past the
        // grid; y is halfway through that strip.
        assertTrue(layout.height > grid.bottom)
        tap(layout, y = (grid.bottom + layout.height) / 2)
    }

    /**
     * GridView has child views only for visible rows, hence the shift by firstVisiblePosition.
     */
    private fun tapCell(index: Int) = tap(grid.getChildAt(index - grid.firstVisiblePosition))

    private fun tap(view: View, y: Int = view.height / 2) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val time = SystemClock.uptimeMillis()
        // A down then an up with one timestamp, at the view's centre x and the given y from its
        // top, are sent through the decor view so normal touch routing reaches the view; 300 ms
        // then pass for posted handling.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val x = (location[0] + view.width / 2).toFloat()
            val event = MotionEvent.obtain(time, time, action, x, (location[1] + y).toFloat(), 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle(300)
    }

    /**
     * idleFor advances the main looper's clock and runs every task due by then, so idle(15_000)
     * lets 15 s of timer ticks fire.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun cell(index: Int): Int {
        // Read through the adapter's CardHolder, not the grid's child views; createdFromResId
        // gives the drawable resource the image was made from.
        val drawable = (grid.adapter.getItem(index) as CardHolder).imageView.drawable
        return shadowOf(drawable).createdFromResId
    }

    private fun cells() = (0 until cellCount).map { cell(it) }

    /**
     * Horizontal neighbours must share the row, and it >= 0 is needed because -1 / 7 is 0; cell
     * 14's neighbours are 7, 21 and 15, not 13.
     */
    private fun neighbours(index: Int) = listOf(index - width, index + width).filter { it in 0 until cellCount } +
        listOf(index - 1, index + 1).filter { it / width == index / width && it >= 0 }

    /** The shortest route from start to goal over cells that are not obstacles, both ends included. */
    private fun route(start: Int, goal: Int, blocked: Set<Int>): List<Int> {
        // Breadth-first: from records where each cell was first reached from, with start mapped to
        // itself, so following from back from goal gives a shortest route.
        val from = mutableMapOf(start to start)
        val queue = ArrayDeque(listOf(start))
        while (queue.isNotEmpty()) {
            val index = queue.removeFirst()
            // The chain runs from goal to start, so it is reversed; start == goal gives [start].
            if (index == goal) return generateSequence(goal) { if (it == start) null else from[it] }.toList().reversed()
            neighbours(index).filter { it !in blocked && it !in from }.forEach { from[it] = index; queue.add(it) }
        }
        return emptyList()
    }

    /** A free cell reachable from start beside an obstacle of the given image, and that obstacle. */
    private fun besideTheWay(start: Int, free: Set<Int>, obstacles: Map<Int, Int>, image: Int): Pair<Int, Int>? =
        free.filter { route(start, it, (0 until cellCount).toSet() - free).isNotEmpty() }
            .flatMap { cell -> neighbours(cell).filter { obstacles[it] == image }.map { cell to it } }.firstOrNull()

    /** Taps the way from start to target over free cells; gives the way. */
    private fun walk(start: Int, target: Int, free: Set<Int>): List<Int> {
        // Cells after the start are tapped in route order, each adjacent to the last, so the way
        // grows one cell per tap; an unreachable target taps nothing.
        val way = route(start, target, (0 until cellCount).toSet() - free)
        way.drop(1).forEach { tapCell(it) }
        return way
    }
}
