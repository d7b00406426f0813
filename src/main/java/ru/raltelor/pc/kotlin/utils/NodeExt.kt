/*
 * Adds two TornadoFX pieces of UI to an existing container: a centered green disclaimer label in a
 * BorderPane's bottom region, and an image button that opens an information dialog on left click.
 * The logo path comes from fullResPath in StringExt, so it depends on the working directory.
 */
package ru.raltelor.pc.kotlin.utils

import java.io.File
import javafx.geometry.Insets
import javafx.geometry.Pos
import javafx.scene.Node
import javafx.scene.control.Alert
import javafx.scene.image.Image
import javafx.scene.layout.BorderPane
import javafx.scene.paint.Color
import javafx.scene.text.TextAlignment
import tornadofx.bottom
import tornadofx.button
import tornadofx.c
import tornadofx.imageview
import tornadofx.label
import tornadofx.onLeftClick
import tornadofx.paddingAll
import tornadofx.px
import tornadofx.style
import tornadofx.vbox

fun BorderPane.buildFooterDisclaimer() {
    bottom {
        vbox {
            alignment = Pos.CENTER

            label(
                "-Дисклеймер-\nПользователь несет самостоятельную ответственность за использование данной программы"
            ) {
                padding = Insets(15.0, 0.0, 15.0, 0.0)

                textFill = c("#32CD33")

                style {
                    fontSize = 12.px
                    textAlignment = TextAlignment.CENTER
                }

                // Letting the label grow to the vbox width makes the centered alignment span the
                // whole footer.
                maxWidth = Double.MAX_VALUE
                alignment = Pos.CENTER
            }
        }
    }
}

fun Node.addLogoButton() {
    button {
        // Zero padding makes the button's area match the 80x80 image.
        paddingAll = 0
        graphic = imageview {
            // fullResPath turns "ic_logo.png" into "resources/ic_logo.png", resolved against the
            // working directory rather than the classpath.
            val file = File("ic_logo.png".fullResPath)

            fitHeight = 80.0
            fitWidth = 80.0
            // Image expects a URL string, so the File is converted to a file: URL first.
            image = Image(file.toURI().toURL().toString())
        }

        style {
            backgroundColor += Color.BLACK
        }

        onLeftClick {
            Alert(Alert.AlertType.INFORMATION).run {
                // With a null title and header, the dialog shows only the content text.
                title = null
                headerText = null

                contentText = "Перед использованием программы рекомендуется создать новый аккаунт в казино. Следует" +
                        " учитывать, что существуют разные казино с похожими названиями, например казино «Вулкан». Чтобы" +
                        " избежать регистрации не в том казино используйте ссылки из нашего приложения."

                // The click handler blocks here until the user closes the dialog.
                showAndWait()
            }
        }
    }
}
