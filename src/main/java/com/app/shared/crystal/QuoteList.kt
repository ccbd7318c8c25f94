package com.app.shared.crystal

class QuoteList {
    private val quotes = arrayOf(
        "It is certain", "Ask again later", "Better not tell you now",
        "Don't count on it", "Outlook good", "Very doubtful"
    )

    /**
     * Picks any of the six answers on each call, so repeats can occur.
     */
    fun randomQuote() = quotes.random()
}
