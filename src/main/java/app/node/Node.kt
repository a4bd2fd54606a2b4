/*
 * Self-referencing generic base in which each subclass N names itself as its type argument.
 */
package app.node

abstract class Node<N : Node<N>>
