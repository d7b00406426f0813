/*
 * A TornadoFX screen that shows the chosen casino and game, lets the user pick one of three stake
 * modes, and offers a start button. The layout is built once, when root is created, from the
 * values on ScrApp at that moment. The controls whose content changes are kept in nullable fields,
 * so onDock can refresh their text, image and selection each time the view is shown again.
 * Pressing start compares the balance with the chosen mode's value and shows an information alert
 * in either case, with a message that depends on the result.
 */
package ru.raltelor.pc.kotlin.ui.game_info

import java.io.File

import javafx.geometry.Insets
import javafx.geometry.Pos
import javafx.scene.control.Alert
import javafx.scene.control.Label
import javafx.scene.control.RadioButton
import javafx.scene.control.ToggleGroup
import javafx.scene.image.Image
import javafx.scene.image.ImageView
import javafx.scene.layout.BorderPane
import javafx.scene.layout.Priority
import javafx.scene.paint.Color

import ru.raltelor.pc.kotlin.ScrApp
import ru.raltelor.pc.kotlin.styles.Styles
import ru.raltelor.pc.kotlin.ui.select_game.SelectGameView
import ru.raltelor.pc.kotlin.utils.addLogoButton
import ru.raltelor.pc.kotlin.utils.balanceFloat
import ru.raltelor.pc.kotlin.utils.buildFooterDisclaimer
import ru.raltelor.pc.kotlin.utils.fullResPath

import tornadofx.*

class GameInfoView: View("SCR 4") {
  // All three radio buttons share this group, so selecting one clears the others.
  private val toggleGroup = ToggleGroup()
  // These stay null until the root builder assigns them, and every later access uses ?., so an
  // unset field is simply skipped.
  private var casinoNameLabel: Label? = null
  private var titleLabel: Label? = null
  private var gameNameLabel: Label? = null
  private var gameImageView: ImageView? = null
  private var minRadioButton: RadioButton? = null
  private var averageRadioButton: RadioButton? = null
  private var maxRadioButton: RadioButton? = null

  // Sections are placed in order: the toolbar at the top, the game details in the center, then the
  // footer.
  override val root = borderpane {
    buildToolbar(this)
    buildGameInfo(this)
    buildFooterDisclaimer()
  }

  // The labels were filled only when the view was built, so each docking reads ScrApp again to
  // show the current user, balance, casino and game.
  override fun onDock() {
    titleLabel?.text = "Вы зашли как: " + ScrApp.USER_NAME + "\nНа балансе: " + ScrApp.USER_BALANCE
    casinoNameLabel?.text = ScrApp.SELECTED_CASINO?.info?.name ?: ""
    gameNameLabel?.text = ScrApp.SELECTED_GAME?.name ?: ""
    val file = File(ScrApp.SELECTED_GAME?.image?.fullResPath ?: "")
    gameImageView?.image = Image(file.toURI().toURL().toString())

    // If SELECTED_GAME is null, Kotlin string concatenation produces "Min / null".
    minRadioButton?.text = "Min / " + ScrApp.SELECTED_GAME?.min
    // The selection is reset to Min, matching the default set at build time.
    minRadioButton?.isSelected = true
    averageRadioButton?.text = "Average / " + ScrApp.SELECTED_GAME?.average
    averageRadioButton?.isSelected = false
    maxRadioButton?.text = "Max / " + ScrApp.SELECTED_GAME?.max
    maxRadioButton?.isSelected = false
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
              image = Image(File("ic_logout.png".fullResPath).toURI().toURL().toString())
            }
            style {
              backgroundColor += Color.BLACK
            }
            // find returns this view's registered instance, and the window is switched to
            // SelectGameView and recentred.
            onLeftClick {
              find<GameInfoView>().replaceWith(SelectGameView::class, centerOnScreen = true)
            }
          }

          casinoNameLabel = label(ScrApp.SELECTED_CASINO?.info?.name ?: "") {
            textFill = c("#32CD33")
            style {
              fontSize = 18.px
            }
          }

          // This growing spacer pushes the logo button to the right edge of the row.
          region {
            hgrow = Priority.ALWAYS
          }

          addLogoButton()
        }
        titleLabel = label(
          "Вы зашли как: " + ScrApp.USER_NAME + "\nНа балансе: " + ScrApp.USER_BALANCE
        ) {
          textFill = c("#32CD33")
          style {
            fontSize = 15.px
          }
        }
      }
    }
  }

  private fun buildGameInfo(pane: BorderPane) {
    pane.center {
      vbox {
        hbox {
          padding = Insets(30.0, 0.0, 0.0, 15.0)
          gameImageView = imageview {
            fitHeight = 50.0
            fitWidth = 80.0
            val file = File(ScrApp.SELECTED_GAME?.image?.fullResPath ?: "")
            image = Image(file.toURI().toURL().toString())
          }

          gameNameLabel = label(ScrApp.SELECTED_GAME?.name ?: "") {
            textFill = c("#32CD33")
            style {
              fontSize = 15.px
            }
          }
        }

        label("Выберите режим") {
          padding = Insets(40.0, 0.0, 0.0, 15.0)
          textFill = c("#32CD33")
          style {
            fontSize = 15.px
          }
        }

        // Min starts selected so that the mode check below normally finds a chosen button.
        minRadioButton = radiobutton("Min / " + ScrApp.SELECTED_GAME?.min, toggleGroup) {
          padding = Insets(10.0, 0.0, 0.0, 15.0)
          isSelected = true
          textFill = c("#32CD33")
        }


        averageRadioButton = radiobutton("Average / " + ScrApp.SELECTED_GAME?.average, toggleGroup) {
          padding = Insets(10.0, 0.0, 0.0, 15.0)
          textFill = c("#32CD33")
        }

        maxRadioButton = radiobutton("Max / " + ScrApp.SELECTED_GAME?.max, toggleGroup) {
          padding = Insets(10.0, 0.0, 0.0, 15.0)
          textFill = c("#32CD33")
        }

        vbox {
          padding = Insets(40.0, 0.0, 0.0, 15.0)
          alignment = Pos.CENTER_LEFT
          useMaxWidth = false
          maxWidth = 200.0

          button("Старт") {
            addClass(Styles.greenButtonStyle)

            action {
              // The value of the selected button becomes the stake. The else branch falls back to
              // min, and a missing game or value gives 0. For example, with a balance of 150 and
              // Average at 200, 150 >= 200 is false, so the insufficient-funds message is shown.
              val mode = when {
                minRadioButton?.isSelected == true -> ScrApp.SELECTED_GAME?.min
                averageRadioButton?.isSelected == true -> ScrApp.SELECTED_GAME?.average
                maxRadioButton?.isSelected == true -> ScrApp.SELECTED_GAME?.max
                else -> ScrApp.SELECTED_GAME?.min
              } ?: 0

              val alert = Alert(Alert.AlertType.INFORMATION)
              alert.title = "Ошибка"
              alert.headerText = null
              // A missing balance counts as 0f, so any positive mode value leads to the
              // insufficient-funds message.
              alert.contentText = if ((ScrApp.USER_BALANCE?.balanceFloat ?: 0f) >= mode) {
                "Что то не так. Попробуйте сменить режим игры. Если не помогло, то смените игру или казино."
              } else {
                "На балансе не достаточно средств."
              }
              // showAndWait blocks this handler until the user closes the alert.
              alert.showAndWait()
            }
          }
        }
      }
    }
  }
}
