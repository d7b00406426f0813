/*
 * End-to-end TestFX tests that start a fresh ScrApp for each test, wait for the casino screen,
 * then click through by visible text and read results from dialogs and labels. Helper methods sort
 * found nodes by screen position, so lists compare in visual order. The registration test needs
 * the XDG_OPEN_LOG environment variable to name a file where the address handed to the browser
 * gets written.
 */
package ru.raltelor.pc.kotlin

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.function.Predicate
import javafx.application.Application
import javafx.scene.Node
import javafx.scene.control.Button
import javafx.scene.control.ButtonType
import javafx.scene.control.DialogPane
import javafx.scene.control.Labeled
import javafx.scene.control.TextField
import javafx.stage.Stage
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.testfx.api.FxRobot
import org.testfx.api.FxToolkit
import org.testfx.util.WaitForAsyncUtils
import ru.raltelor.pc.kotlin.domain.casino.CasinoType

/**
 * Drives the real program in a window: splash, casinos, login, games, game info.
 */
class ScrAppTest : FxRobot() {
    private lateinit var app: Application

    @BeforeEach
    fun start() {
        // The primary stage must be registered before setupApplication can start the program on
        // it.
        FxToolkit.registerPrimaryStage()
        app = FxToolkit.setupApplication { ScrApp() }
        // Ten seconds covers the 1.5 second splash; if the text never appears, the wait fails the
        // test with a timeout.
        WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS) { has("Выберите казино") }
        // Flushes pending FX events so layout is done before the first click.
        WaitForAsyncUtils.waitForFxEvents()
    }

    @AfterEach
    fun stop() {
        FxToolkit.cleanupApplication(app)
        // The program docks its first screen when its window is shown, so every window closes.
        FxToolkit.cleanupStages()
        FxToolkit.setupStage(Stage::hide)
    }

    @Test
    fun splashLeadsToCasinosInOrderAndLogoShowsAdvice() {
        assertEquals(listOf("Вулкан", "Адмирал", "Вулкан City", "Миллион", "Джекпот"), tiles())

        // On the casino screen, the first Button the lookup finds is taken as the logo button.
        clickOn(lookup(Predicate<Node> { it is Button }).query<Node>())
        assertTrue(closeDialog().startsWith("Перед использованием программы рекомендуется создать новый аккаунт"))
    }

    @Test
    fun loginRefusesEmptyLoginAndUnreadableBalanceThenShowsUser() {
        clickOn("Вулкан")
        clickOn("Войти")
        assertEquals("Введите логин.", closeDialog())
        assertTrue(has("Войти"))

        // fields() sorts top-down, so the first field is the login field and the second is the
        // balance field.
        val (login, balance) = fields()
        clickOn(login).write("Игрок")
        clickOn(balance).write("abc")
        clickOn("Войти")
        assertEquals("Введите баланс, например 1 500,50.", closeDialog())
        assertTrue(has("Войти"))

        // Changing a node's text has to happen on the FX thread, hence interact.
        interact { balance.clear() }
        clickOn(balance).write("1 500,50")
        clickOn("Войти")
        // The balance appears exactly as typed, since LoginView stores the raw text.
        assertTrue(has("Вы зашли как: Игрок\nНа балансе: 1 500,50"))
    }

    @Test
    fun registrationLinkHandsCasinoAddressToBrowser() {
        // System.getenv gives null when the variable is unset, and File(null) then throws.
        val log = File(System.getenv("XDG_OPEN_LOG"))
        // Deleting the file first keeps content from an earlier run from passing the wait.
        log.delete()
        clickOn("Вулкан")
        clickOn("Регистрация")
        WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS) { log.exists() && log.readText().isNotBlank() }
        assertEquals(CasinoType.Vulcan.info.registrationUrl, log.readText().trim())
    }

    @Test
    fun gameScreenListsChosenCasinosGamesAfterSwitching() {
        login("Вулкан")
        assertEquals(
            listOf("Fruit Cocktail", "Resident", "Crazy Monkey", "Book Of Ra", "Европейская рулетка", "Caribbean Blackjack"),
            tiles()
        )

        // Two back clicks go from the game screen to login, then to the casino list.
        clickOn(backButton())
        // The second back button sits where the first was: a quick second click would count as a double click.
        sleep(1, TimeUnit.SECONDS)
        clickOn(backButton())
        login("Адмирал")
        assertTrue(has("Адмирал"))
        assertEquals(
            listOf("Queen of Hearts", "Lucky Lady's Charm", "Crazy Monkey", "Book Of Ra", "Европейская рулетка", "Caribbean Blackjack"),
            tiles()
        )
    }

    @Test
    fun startAnswersFromBalanceAndChosenMode() {
        login("Вулкан")
        clickOn("Book Of Ra")
        assertTrue(has("Min / 700") && has("Average / 6000") && has("Max / 20000"))

        // The answer depends on the chosen mode: the default gives mode-change advice, while Max
        // gives the funds message.
        clickOn("Старт")
        assertTrue(closeDialog().startsWith("Что то не так. Попробуйте сменить режим игры."))
        clickOn("Max / 20000")
        clickOn("Старт")
        assertEquals("На балансе не достаточно средств.", closeDialog())

        clickOn(backButton())
        clickOn("Resident")
        // Resident shows its own Max figure, so the figures are per game.
        assertTrue(has("Max / 7600"))
    }

    /**
     * tryQuery returns an empty Optional instead of throwing when nothing matches.
     */
    private fun has(text: String) = lookup(text).tryQuery<Node>().isPresent

    private fun login(casino: String) {
        clickOn(casino)
        val (login, balance) = fields()
        // The fields keep what was typed before a logout
        interact { login.clear(); balance.clear() }
        clickOn(login).write("Игрок")
        clickOn(balance).write("1 500,50")
        clickOn("Войти")
    }

    // Top-down, then left to right
    private fun <T : Node> onScreen(nodes: Collection<T>) =
        nodes.sortedWith(compareBy({ it.localToScreen(0.0, 0.0).y.toInt() }, { it.localToScreen(0.0, 0.0).x }))

    private fun fields() = onScreen(lookup(".text-field").queryAllAs(TextField::class.java))

    /**
     * TornadoFX turns casinoItemStyle into the CSS class "casino-item-style"; each tile's name is
     * the text of its first Labeled.
     */
    private fun tiles() = onScreen(lookup(".casino-item-style").queryAll<Node>())
        .map { tile -> from(tile).lookup(Predicate<Node> { it is Labeled }).queryAs(Labeled::class.java).text }

    // The icon button at the top left of the login, game and game info screens
    private fun backButton() = lookup(Predicate<Node> { it is Button }).queryAll<Node>().minBy { it.localToScreen(0.0, 0.0).x }

    /**
     * The text is read before clicking OK, because the dialog pane goes away once it closes.
     */
    private fun closeDialog(): String {
        val pane = lookup(".dialog-pane").queryAs(DialogPane::class.java)
        val text = pane.contentText
        clickOn(pane.lookupButton(ButtonType.OK))
        return text
    }
}
