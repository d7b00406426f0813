/*
 * Defines a closed set of casino game kinds. Each kind carries a display name, an image file name
 * and three integer limits, and its default limits rise from min through average to max. Each kind
 * is a data class whose constructor defaults hold the base values. Most kinds also have a
 * secondary constructor that multiplies each base limit by a float factor and keeps the default
 * name and image. QueenOfHearts, GonzoQuest and LuckyLady lack that constructor, so their limits
 * change only when passed explicitly.
 */
package ru.raltelor.pc.kotlin.domain.casino

/**
 * Being sealed, a when over GameType can be exhaustive, and callers read these abstract properties
 * without knowing the concrete kind.
 */
sealed class GameType {
    abstract val name: String
    abstract val image: String
    abstract val min: Int
    abstract val average: Int
    abstract val max: Int

    /**
     * With factor 1.5 the secondary constructor yields min 45, average 315 and max 1455.
     */
    data class DeadOrAliveTwo(
        override val name: String = "Dead or Alive 2 Feature Buy",
        override val image: String = "img_game_dead_or_alive_two.png",
        override val min: Int = 30,
        override val average: Int = 210,
        override val max: Int = 970
    ) : GameType() {
        // Default limits scaled by factor
        constructor(factor: Float) : this(
            min = (30 * factor).toInt(),
            average = (210 * factor).toInt(),
            max = (970 * factor).toInt()
        )
    }

    data class BookOfRa(
        override val name: String = "Book Of Ra", override val image: String = "img_game_book_of_ra.png",
        override val min: Int = 700, override val average: Int = 6000, override val max: Int = 20000
    ) : GameType() {
        /**
         * toInt truncates toward zero, so factor 0.333 gives min 233 rather than 233.1. A factor
         * of 0 makes every limit 0, and a negative factor gives negative limits.
         */
        constructor(factor: Float) : this(
            min = (700 * factor).toInt(), average = (6000 * factor).toInt(), max = (20000 * factor).toInt()
        )
    }

    /**
     * Its default limits equal LuckyLady's, yet the two are never equal, because data class
     * equality also compares the concrete class.
     */
    data class QueenOfHearts(
        override val name: String = "Queen of Hearts",
        override val image: String = "img_game_queenof.png",
        override val min: Int = 900, override val average: Int = 2100,
        override val max: Int = 7600,
    ) : GameType()

    data class GonzoQuest(
        override val name: String = "Gonzo's Quest", override val image: String = "img_game_gonzo_quest.png",
        override val min: Int = 42, override val average: Int = 290,
        override val max: Int = 1200
    ) : GameType()

    data class LuckyLady(
        override val name: String = "Lucky Lady's Charm", override val image: String = "img_game_luckylady.png",
        override val min: Int = 900, override val average: Int = 2100,
        override val max: Int = 7600
    ) : GameType()

    data class CrazyMonkey(
        override val name: String = "Crazy Monkey", override val image: String = "img_game_crazy_monkey.png",
        override val min: Int = 900, override val average: Int = 2100,
        override val max: Int = 7600
    ) : GameType() {
        /**
         * Factor 2 gives min 1800, average 4200 and max 15200. Resident and FruitCocktail share
         * these same base limits.
         */
        constructor(factor: Float) : this(
            min = (900 * factor).toInt(), average = (2100 * factor).toInt(), max = (7600 * factor).toInt()
        )
    }

    data class Resident(
        override val name: String = "Resident", override val image: String = "img_game_resident.png",
        override val min: Int = 900, override val average: Int = 2100,
        override val max: Int = 7600
    ) : GameType() {
        constructor(factor: Float) : this(
            min = (900 * factor).toInt(), average = (2100 * factor).toInt(), max = (7600 * factor).toInt()
        )
    }

    data class FruitCocktail(
        override val name: String = "Fruit Cocktail", override val image: String = "img_game_fruit_cocktail.png",
        override val min: Int = 900, override val average: Int = 2100,
        override val max: Int = 7600
    ) : GameType() {
        constructor(factor: Float) : this(
            min = (900 * factor).toInt(), average = (2100 * factor).toInt(), max = (7600 * factor).toInt()
        )
    }

    /**
     * Unlike the other kinds, the default display name here is in Russian.
     */
    data class Roulette(
        override val name: String = "Европейская рулетка",
        override val image: String = "img_game_roulette.png",
        override val min: Int = 700, override val average: Int = 6000,
        override val max: Int = 20000
    ) : GameType() {
        constructor(factor: Float) : this(
            min = (700 * factor).toInt(), average = (6000 * factor).toInt(), max = (20000 * factor).toInt()
        )
    }

    data class CaribbeanBlackjack(
        override val name: String = "Caribbean Blackjack",
        override val image: String = "img_game_blackjack_caribbean.png",
        override val min: Int = 2400, override val average: Int = 37000,
        override val max: Int = 91000
    ) : GameType() {
        /**
         * Float to Int conversion clamps to Int.MAX_VALUE, so a factor above about 23600 caps max
         * instead of overflowing.
         */
        constructor(factor: Float) : this(
            min = (2400 * factor).toInt(), average = (37000 * factor).toInt(), max = (91000 * factor).toInt()
        )
    }

}
