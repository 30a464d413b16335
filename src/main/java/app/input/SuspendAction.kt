/*
 * Invokes the owner's pointerInputHandler with the owner itself as argument.
 */
package app.input

suspend fun suspendAction(owner: Owner) {
    owner.pointerInputHandler(owner)
}
