/*
 * Starts the TornadoFX application with SplashView first and Styles as its stylesheet, and locks
 * the window at 900 by 540 before handing the stage to super.start.
 */
package ru.raltelor.pc.kotlin

import javafx.stage.Stage
import ru.raltelor.pc.kotlin.domain.casino.CasinoType
import ru.raltelor.pc.kotlin.domain.casino.GameType
import ru.raltelor.pc.kotlin.styles.Styles
import ru.raltelor.pc.kotlin.ui.splash.SplashView
import tornadofx.App

class ScrApp : App(SplashView::class, Styles::class) {

    override fun start(stage: Stage) {
        stage.width = 900.0
        stage.height = 540.0
        stage.isResizable = false
        super.start(stage)
    }

    companion object {
        /**
         * These shared mutable globals stay null until some code assigns them, and nothing here
         * resets them.
         */
        var SELECTED_CASINO: CasinoType? = null
        var SELECTED_GAME: GameType? = null

        var USER_NAME: String? = null
        var USER_BALANCE: String? = null
    }
}
