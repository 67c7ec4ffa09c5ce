/*
 * A TagEvent that carries user-facing text, such as the outcome messages that DeleteTagCoroutine
 * sends.
 */
package app.tags

class StatusMessage(val message: String) : TagEvent()
