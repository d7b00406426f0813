/*
 * Collects a login and a balance for the casino chosen on the previous screen, checks both, and
 * then moves on to game selection. A top icon button returns to casino selection instead. The view
 * reads ScrApp.SELECTED_CASINO, and writes ScrApp.USER_NAME and USER_BALANCE only after a
 * successful check. Each time the screen is shown, onDock clears those two values. The label and
 * text fields are captured while the root is built, so that onDock and the click handler can reach
 * them later.
 */
package ru.raltelor.pc.kotlin.ui.login

import java.io.File
import javafx.geometry.Pos
import javafx.scene.control.Alert
import javafx.scene.control.Label
import javafx.scene.control.TextField
import javafx.scene.image.Image
import javafx.scene.layout.BorderPane
import javafx.scene.layout.Priority
import javafx.scene.paint.Color
import ru.raltelor.pc.kotlin.ScrApp
import ru.raltelor.pc.kotlin.styles.Styles
import ru.raltelor.pc.kotlin.ui.select_casino.SelectCasinoView
import ru.raltelor.pc.kotlin.ui.select_game.SelectGameView
import ru.raltelor.pc.kotlin.utils.addLogoButton
import ru.raltelor.pc.kotlin.utils.balanceFloat
import ru.raltelor.pc.kotlin.utils.buildFooterDisclaimer
import ru.raltelor.pc.kotlin.utils.fullResPath
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.borderpane
import tornadofx.button
import tornadofx.c
import tornadofx.center
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.hyperlink
import tornadofx.imageview
import tornadofx.label
import tornadofx.onLeftClick
import tornadofx.paddingAll
import tornadofx.px
import tornadofx.region
import tornadofx.style
import tornadofx.textfield
import tornadofx.top
import tornadofx.vbox

/**
 * Вход в выбранное казино: логин и баланс пользователя
 */
class LoginView : View("SCR 4") {
    /**
     * These null initializers must stay above root: properties initialize in declaration order, so
     * placing them after root would reset the references the builder just set.
     */
    private var casinoNameLabel: Label? = null
    private var loginField: TextField? = null
    private var balanceField: TextField? = null

    override val root: BorderPane = borderpane {
        buildToolbar()
        buildLoginForm()
        buildFooterDisclaimer()
    }

    /**
     * The root is built once, so the casino name is refreshed here; showing this screen logs the
     * user out.
     */
    override fun onDock() {
        // With no casino selected the label becomes empty rather than showing stale text.
        casinoNameLabel?.text = ScrApp.SELECTED_CASINO?.info?.name ?: ""
        ScrApp.USER_NAME = null
        ScrApp.USER_BALANCE = null
    }

    private fun BorderPane.buildToolbar() {
        top {
            hbox {
                alignment = Pos.CENTER
                button {
                    paddingAll = 16.0
                    graphic = imageview {
                        fitHeight = 24.0
                        fitWidth = 24.0
                        // Image takes a URL string, so the resource file path is converted to a
                        // file URL first.
                        image = Image(File("ic_logout.png".fullResPath).toURI().toURL().toString())
                    }
                    style { backgroundColor += Color.BLACK }
                    onLeftClick {
                        replaceWith(SelectCasinoView::class, centerOnScreen = true)
                    }
                }
                // This is only the initial text; onDock replaces it every time the screen is
                // shown.
                casinoNameLabel = label(ScrApp.SELECTED_CASINO?.info?.name ?: "") {
                    textFill = c("#32CD33")
                    style {
                        fontSize = 18.px
                    }
                }
                // The spacer takes all free width, which pushes the logo button to the right edge.
                region { hgrow = Priority.ALWAYS }
                addLogoButton()
            }
        }
    }

    private fun BorderPane.buildLoginForm() {
        center {
            vbox(10) {
                alignment = Pos.CENTER
                // Caps the form column so the text fields do not stretch across the whole centre
                // area.
                maxWidth = 300.0

                label("Логин") {
                    textFill = c("#32CD33")
                    style { fontSize = 15.px }
                }
                loginField = textfield()

                label("Баланс") {
                    textFill = c("#32CD33")
                    style { fontSize = 15.px }
                }
                // The prompt shows the format that balanceFloat reads: spaces between digit groups
                // and a comma as the decimal point.
                balanceField = textfield { promptText = "1 500,50" }

                button("Войти") {
                    addClass(Styles.greenButtonStyle)
                    action { onLoginClicked() }
                }

                // Both links open the selected casino's pages in the user's browser.
                hyperlink("Регистрация") {
                    textFill = c("#32CD33")
                    // If no casino is selected, the click does nothing.
                    action { ScrApp.SELECTED_CASINO?.let { hostServices.showDocument(it.info.registrationUrl) } }
                }
                hyperlink("Сайт казино") {
                    textFill = c("#32CD33")
                    action { ScrApp.SELECTED_CASINO?.let { hostServices.showDocument(it.info.casinoUrl) } }
                }
            }
        }
    }

    /**
     * Checks run in order, so with both fields empty only the login error appears. The balance is
     * stored as the raw typed text, for example "1 500,50", not as the parsed number. A balance of
     * "0" parses to 0 and passes.
     */
    private fun onLoginClicked() {
        val login = loginField?.text.orEmpty()
        val balance = balanceField?.text.orEmpty()
        when {
            login.isBlank() -> showError("Введите логин.")
            // balanceFloat gives -1 when nothing readable is left
            balance.balanceFloat < 0 -> showError("Введите баланс, например 1 500,50.")
            else -> {
                ScrApp.USER_NAME = login
                ScrApp.USER_BALANCE = balance
                replaceWith(SelectGameView::class, centerOnScreen = true)
            }
        }
    }

    /**
     * The dialog is modal: showAndWait blocks until it is closed, and the null header removes the
     * header area so only the message shows.
     */
    private fun showError(text: String) {
        Alert(Alert.AlertType.INFORMATION).run {
            title = "Ошибка"
            headerText = null
            contentText = text
            showAndWait()
        }
    }
}
