/*
 * Defines a closed set of five casinos as singleton objects, each passing three string keys, a
 * CasinoInfo and a validator string to the sealed base constructor. None of them overrides
 * validator, so all five use the "text/html" default. The companion's getCasinos returns them in a
 * fixed order that differs from the order they are declared in. Because info is a var on
 * singletons, replacing it on one object changes what every holder of that object sees.
 */
package ru.raltelor.pc.kotlin.domain.casino

/**
 * Default for the validator parameter, which no casino below overrides.
 */
private const val DEFAULT_VALIDATOR = "text/html"

/**
 * Sealed, so a when over CasinoType can be exhaustive across the five objects. info is the only
 * mutable property; the keys and validator are fixed at construction.
 */
sealed class CasinoType(
    val casinoKey: String,
    val retrofitKey: String,
    val interactorKey: String,
    var info: CasinoInfo,
    val validator: String = DEFAULT_VALIDATOR
) {
    /**
     * Each key joins a common prefix to a casino-specific suffix, e.g. key_casino_vulcan,
     * key_retrofit_vulcan and key_interactor_vulcan, which keeps the three kinds of key distinct
     * between casinos.
     */
    object Vulcan: CasinoType(
        casinoKey = "key_casino_vulcan",
        retrofitKey = "key_retrofit_vulcan",
        interactorKey = "key_interactor_vulcan",
        info = CasinoInfo(
            name = "Вулкан",
            image = "img_vulcan.png",
            registrationUrl = "https://links.example/links/deeplink-casino-one-pc/",
            casinoUrl = "https://casino-one.example/",
            isErrorLastSync = false,
            games = listOf(
                GameType.FruitCocktail(),
                GameType.Resident(),
                GameType.CrazyMonkey(),
                GameType.BookOfRa(),
                GameType.Roulette(),
                GameType.CaribbeanBlackjack()
            )
        )
    )

    object Million: CasinoType(
        casinoKey = "key_casino_million",
        retrofitKey = "key_retrofit_million",
        interactorKey = "key_interactor_million",
        info = CasinoInfo(
            name = "Миллион",
            image = "img_million.png",
            registrationUrl = "https://links.example/links/deeplink-casino-two-pc/",
            casinoUrl = "https://casino-two.example/",
            isErrorLastSync = false,
            games = listOf(
                GameType.FruitCocktail(),
                GameType.Resident(),
                GameType.CrazyMonkey(),
                GameType.BookOfRa(),
                GameType.Roulette(),
                GameType.CaribbeanBlackjack()
            )
        )
    )

    object Jackpot: CasinoType(
        casinoKey = "key_casino_jackpot",
        retrofitKey = "key_retrofit_jackpot",
        interactorKey = "key_interactor_jackpot",
        info = CasinoInfo(
            name = "Джекпот",
            image = "img_jackpot.png",
            registrationUrl = "https://links.example/links/deeplink-casino-three-pc/",
            casinoUrl = "https://casino-three.example/",
            isErrorLastSync = false,
            games = listOf(
                GameType.FruitCocktail(),
                GameType.Resident(),
                GameType.CrazyMonkey(),
                GameType.BookOfRa(),
                GameType.Roulette(),
                GameType.CaribbeanBlackjack()
            )
        )
    )

    /**
     * Its game list is the only one that differs: QueenOfHearts and LuckyLady take the first two
     * slots in place of FruitCocktail and Resident.
     */
    object Admiral: CasinoType(
        casinoKey = "key_casino_admiral",
        retrofitKey = "key_retrofit_admiral",
        interactorKey = "key_interactor_admiral",
        info = CasinoInfo(
            name = "Адмирал",
            image = "img_admiral.png",
            registrationUrl = "https://links.example/links/deeplink-casino-four-pc/",
            casinoUrl = "https://casino-four.example/",
            isErrorLastSync = false,
            games = listOf(
                GameType.QueenOfHearts(),
                GameType.LuckyLady(),
                GameType.CrazyMonkey(),
                GameType.BookOfRa(),
                GameType.Roulette(),
                GameType.CaribbeanBlackjack()
            )
        )
    )

    object VulcanCity: CasinoType(
        casinoKey = "key_casino_vulcan_city",
        retrofitKey = "key_retrofit_vulcan_city",
        interactorKey = "key_interactor_vulcan_city",
        info = CasinoInfo(
            name = "Вулкан City",
            image = "img_vulcan_city.png",
            registrationUrl = "https://links.example/links/deeplink-casino-five-pc/",
            casinoUrl = "https://casino-five.example/",
            isErrorLastSync = false,
            games = listOf(
                GameType.FruitCocktail(),
                GameType.Resident(),
                GameType.CrazyMonkey(),
                GameType.BookOfRa(),
                GameType.Roulette(),
                GameType.CaribbeanBlackjack()
            )
        )
    )

    companion object {
        // Builds a new list on every call, but the elements are the same singleton objects, so a
        // replaced info shows through every returned list. The order is Vulcan, Admiral,
        // VulcanCity, Million, Jackpot, not the declaration order, and any code that relies on
        // position sees this order.
        fun getCasinos(): List<CasinoType> {
            return listOf(
                Vulcan,
                Admiral,
                VulcanCity,
                Million,
                Jackpot
            )
        }
    }
}
