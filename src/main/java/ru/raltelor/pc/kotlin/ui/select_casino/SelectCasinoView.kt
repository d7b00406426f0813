/*
 * Builds a TornadoFX screen that shows every casino from CasinoType.getCasinos() as an
 * image-and-name tile in one centred row, with a title and logo button above. Clicking a tile
 * stores that casino in the shared ScrApp.SELECTED_CASINO and swaps this screen for LoginView.
 * onDock clears that field each time the screen is shown, so an earlier choice never carries over.
 */
package ru.raltelor.pc.kotlin.ui.select_casino

import java.io.File

import javafx.geometry.Pos
import javafx.scene.image.Image
import javafx.scene.layout.BorderPane
import javafx.scene.layout.Priority
import javafx.scene.text.TextAlignment

import ru.raltelor.pc.kotlin.ScrApp
import ru.raltelor.pc.kotlin.domain.casino.CasinoType
import ru.raltelor.pc.kotlin.styles.Styles
import ru.raltelor.pc.kotlin.ui.login.LoginView
import ru.raltelor.pc.kotlin.utils.addLogoButton
import ru.raltelor.pc.kotlin.utils.buildFooterDisclaimer
import ru.raltelor.pc.kotlin.utils.fullResPath

import tornadofx.View
import tornadofx.addClass
import tornadofx.borderpane
import tornadofx.c
import tornadofx.center
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.imageview
import tornadofx.label
import tornadofx.onLeftClick
import tornadofx.px
import tornadofx.region
import tornadofx.style
import tornadofx.top
import tornadofx.vbox

/**
 * Экран с выбором игрового заведения
 */
class SelectCasinoView : View("SCR 4") {
    /**
     * Three builder calls fill the border pane: toolbar at top, casino tiles in the centre, then
     * the footer disclaimer.
     */
    override val root = borderpane {
        buildToolbar()
        buildCasinos()
        buildFooterDisclaimer()
    }

    override fun onDock() {
        ScrApp.SELECTED_CASINO = null
    }

    private fun BorderPane.buildToolbar() {
        top {
            hbox {
                alignment = Pos.CENTER

                label("Выберите казино") {
                    textFill = c("#32CD33")
                    style {
                        fontSize = 18.px
                    }
                }

                // This growing spacer pushes the title to the left and the logo button to the
                // right edge.
                region {
                    hgrow = Priority.ALWAYS
                }

                addLogoButton()
            }
        }
    }

    private fun BorderPane.buildCasinos() {
        center {
            hbox {
                alignment = Pos.CENTER

                // One spacer before each tile plus the trailing one share the free width equally,
                // so 3 casinos give 4 equal gaps.
                CasinoType.getCasinos().forEach { casino ->
                    region {
                        hgrow = Priority.ALWAYS
                    }

                    vbox {
                        // The 140 minimum is wider than the 100 px image, so the name has room
                        // under it.
                        minWidth = 140.0
                        alignment = Pos.CENTER

                        imageview {
                            val file = File(casino.info.image.fullResPath)
                            // ImageView does not keep the aspect ratio by default, so the image is
                            // stretched to exactly 100 by 100.
                            fitHeight = 100.0
                            fitWidth = 100.0
                            image = Image(file.toURI().toURL().toString())
                        }

                        label(casino.info.name) {
                            textFill = c("#32CD33")
                            style {
                                fontSize = 14.px
                                textAlignment = TextAlignment.CENTER
                            }
                        }

                        addClass(Styles.casinoItemStyle)

                        onLeftClick {
                            onCasinoClicked(casino)
                        }
                    }
                }

                region {
                    hgrow = Priority.ALWAYS
                }
            }
        }
    }

    /**
     * The selection is stored before the swap so that LoginView can read it once it is shown.
     */
    private fun onCasinoClicked(casino: CasinoType) {
        ScrApp.SELECTED_CASINO = casino
        find(SelectCasinoView::class).replaceWith(LoginView::class, centerOnScreen = true)
    }
}
