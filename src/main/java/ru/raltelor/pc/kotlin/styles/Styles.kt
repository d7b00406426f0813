package ru.raltelor.pc.kotlin.styles

import javafx.scene.Cursor
import javafx.scene.paint.Color
import javafx.scene.text.FontWeight
import tornadofx.Stylesheet
import tornadofx.c
import tornadofx.cssclass
import tornadofx.px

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
            padding = tornadofx.box(10.px)
            backgroundRadius += tornadofx.box(8.px)

            and(hover) {
                backgroundColor += c("#32CD33", 0.25)
            }
        }

        greenButtonStyle {
            backgroundColor += c("#32CD33")
            textFill = Color.BLACK
            fontSize = 15.px
            fontWeight = FontWeight.BOLD
            padding = tornadofx.box(10.px, 30.px)
            cursor = Cursor.HAND
        }
    }
}
