/*
 * Shows the games of the casino held in ScrApp.SELECTED_CASINO as clickable tiles under a toolbar
 * with a logout button, the casino name and the user's name and balance. The root lays out the
 * toolbar, game area and footer once, and onDock re-reads ScrApp's shared fields each time the
 * view is shown. Clicking a tile stores that game in ScrApp.SELECTED_GAME before the view is
 * swapped for GameInfoView. The logout button swaps back to LoginView.
 */
package ru.raltelor.pc.kotlin.ui.select_game

import java.io.File
import javafx.geometry.Pos
import javafx.scene.control.Label
import javafx.scene.image.Image
import javafx.scene.layout.BorderPane
import javafx.scene.layout.HBox
import javafx.scene.layout.Priority
import javafx.scene.paint.Color
import javafx.scene.text.TextAlignment
import ru.raltelor.pc.kotlin.ScrApp
import ru.raltelor.pc.kotlin.domain.casino.GameType
import ru.raltelor.pc.kotlin.styles.Styles
import ru.raltelor.pc.kotlin.ui.game_info.GameInfoView
import ru.raltelor.pc.kotlin.ui.login.LoginView
import ru.raltelor.pc.kotlin.utils.addLogoButton
import ru.raltelor.pc.kotlin.utils.buildFooterDisclaimer
import ru.raltelor.pc.kotlin.utils.fullResPath
import tornadofx.DataGrid
import tornadofx.View
import tornadofx.addClass
import tornadofx.borderpane
import tornadofx.button
import tornadofx.c
import tornadofx.center
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.imageview
import tornadofx.label
import tornadofx.onLeftClick
import tornadofx.paddingAll
import tornadofx.px
import tornadofx.region
import tornadofx.style
import tornadofx.top
import tornadofx.vbox

class SelectGameView : View("SCR 4") {
    private var dataGrid: DataGrid<GameType>? = null
    /**
     * Kept so onDock can change the text after the root is built; stays null until buildToolbar
     * assigns it.
     */
    private var titleLabel: Label? = null
    private var casinoNameLabel: Label? = null

    /**
     * The toolbar goes on top before the games fill the center. The footer disclaimer is added
     * last.
     */
    override val root: BorderPane = borderpane {
        buildToolbar(this)
        buildGames(this)
        buildFooterDisclaimer()
    }

    /**
     * The root is built once, so the labels and the game tiles of the selected casino are
     * refreshed here each time the view is shown.
     */
    override fun onDock() {
        // Rebuilds the tiles from the casino now in ScrApp, since it may differ from the one
        // present when the root was first built.
        buildGames(root)
        titleLabel?.text = "Вы зашли как: ${ScrApp.USER_NAME}\nНа балансе: ${ScrApp.USER_BALANCE}"
        casinoNameLabel?.text = ScrApp.SELECTED_CASINO?.info?.name ?: ""
        // Cleared here so that a game is only selected by clicking one of this view's tiles.
        ScrApp.SELECTED_GAME = null
    }

    private fun buildToolbar(pane: BorderPane) {
        pane.top {
            vbox {
                hbox {
                    alignment = Pos.CENTER
                    button {
                        paddingAll = 16.0
                        graphic = imageview {
                            fitHeight = 24.0
                            fitWidth = 24.0
                            // The icon is read from a file path built by fullResPath and passed to
                            // Image as a URL string.
                            val file = File("ic_logout.png".fullResPath)
                            image = Image(file.toURI().toURL().toString())
                        }
                        style { backgroundColor += Color.BLACK }
                        onLeftClick {
                            // replaceWith swaps this view's root for the login view's root and
                            // recenters the window.
                            find(SelectGameView::class).replaceWith(LoginView::class, centerOnScreen = true)
                        }
                    }
                    // orEmpty gives the same blank label as onDock's elvis when no casino or info
                    // is set.
                    casinoNameLabel = label(ScrApp.SELECTED_CASINO?.info?.name.orEmpty()) {
                        textFill = c("#32CD33")
                        style {
                            fontSize = 18.px
                        }
                    }
                    // The growing spacer takes the free width, pushing the logo button to the
                    // right edge.
                    region { hgrow = Priority.ALWAYS }
                    addLogoButton()
                }
                titleLabel = label("Вы зашли как: ${ScrApp.USER_NAME}\nНа балансе: ${ScrApp.USER_BALANCE}") {
                    textFill = c("#32CD33")
                    style {
                        fontSize = 15.px
                    }
                }
            }
        }
    }

    private fun buildGames(pane: BorderPane) {
        pane.center {
            // Indexes 0 to 5 are read directly, so the list needs at least six games or building
            // the view throws; games past the sixth are not shown. With no casino or no game list
            // nothing is added, so the center keeps what it held (empty when the view is built).
            ScrApp.SELECTED_CASINO?.info?.games?.let { games ->
                // Games are laid out in two rows of three
                vbox {
                    alignment = Pos.CENTER
                    hbox {
                        alignment = Pos.CENTER
                        for (i in 0..2) {
                            renderGame(this, games[i])
                        }
                        // With one growing region before each tile and this one after the last,
                        // spare width is shared among four gaps. For example, a 1000-pixel row
                        // with three 200-pixel tiles leaves about 100 pixels per gap.
                        region { hgrow = Priority.ALWAYS }
                    }
                    hbox {
                        alignment = Pos.CENTER
                        for (i in 3..5) {
                            renderGame(this, games[i])
                        }
                        region { hgrow = Priority.ALWAYS }
                    }
                }
            }
        }
    }

    private fun renderGame(pane: HBox, item: GameType) {
        with(pane) {
            region { hgrow = Priority.ALWAYS }
            vbox {
                // The minimum width keeps tiles from shrinking below 200 pixels when the row is
                // narrow.
                minWidth = 200.0
                alignment = Pos.CENTER
                imageview {
                    fitHeight = 62.0
                    fitWidth = 100.0
                    val file = File(item.image.fullResPath)
                    image = Image(file.toURI().toURL().toString())
                }
                label(item.name) {
                    isWrapText = true
                    textFill = c("#32CD33")
                    maxHeight = 60.0
                    // Equal min and max heights fix the label at 60 pixels, so wrapped long names
                    // and one-line names give tiles of the same height.
                    minHeight = 60.0
                    style {
                        fontSize = 14.px
                        textAlignment = TextAlignment.CENTER
                    }
                }
                addClass(Styles.casinoItemStyle)
                onLeftClick {
                    onGameClicked(item)
                }
            }
        }
    }

    private fun onGameClicked(gameType: GameType) {
        // Set before the swap so GameInfoView can read the chosen game from ScrApp when it is
        // shown.
        ScrApp.SELECTED_GAME = gameType
        find(SelectGameView::class).replaceWith(GameInfoView::class, centerOnScreen = true)
    }
}
