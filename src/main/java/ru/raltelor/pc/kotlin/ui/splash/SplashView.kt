/*
 * Shows the logo centred on black for 1.5 seconds and then replaces itself with the casino
 * selection screen. The delay starts in onDock, so it restarts each time this view is docked.
 */
package ru.raltelor.pc.kotlin.ui.splash

import java.io.File
import javafx.geometry.Pos
import javafx.scene.image.Image
import ru.raltelor.pc.kotlin.ui.select_casino.SelectCasinoView
import ru.raltelor.pc.kotlin.utils.fullResPath
import tornadofx.View
import tornadofx.imageview
import tornadofx.runLater
import tornadofx.seconds
import tornadofx.stackpane

/**
 * First screen: the logo on black, then the casino selection after a short pause.
 */
class SplashView : View("SCR 4") {
    override val root = stackpane {
        alignment = Pos.CENTER

        imageview {
            fitHeight = 200.0
            fitWidth = 200.0
            image = Image(File("ic_logo.png".fullResPath).toURI().toURL().toString())
        }
    }

    override fun onDock() {
        // The action runs on the FX thread after the delay, which makes replaceWith safe to call
        // here.
        runLater(1.5.seconds) {
            replaceWith(SelectCasinoView::class, centerOnScreen = true)
        }
    }
}
