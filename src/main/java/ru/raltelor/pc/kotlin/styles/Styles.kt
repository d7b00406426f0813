package ru.raltelor.pc.kotlin.styles

import javafx.scene.Cursor
import javafx.scene.paint.Color
import tornadofx.Stylesheet
import tornadofx.c
import tornadofx.cssclass

/**
 * The app's stylesheet: every screen is green on black.
 */
class Styles : Stylesheet() {
    companion object {
        // A clickable casino or game tile
        val casinoItemStyle by cssclass()
        val greenButtonStyle by cssclass()
    }

    init {
        root {
            backgroundColor += Color.BLACK
        }

        casinoItemStyle {
            cursor = Cursor.HAND

            and(hover) {
                backgroundColor += c("#32CD33", 0.25)
            }
        }

        greenButtonStyle {
            backgroundColor += c("#32CD33")
            textFill = Color.BLACK
            cursor = Cursor.HAND
        }
    }
}
