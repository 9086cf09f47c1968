/*
 * Its sole constructor is private, so nothing outside can instantiate it.
 */
package app.core

class MarkerCtorHolderB private constructor()
