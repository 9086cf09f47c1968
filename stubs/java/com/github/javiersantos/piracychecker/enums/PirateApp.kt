// Part of the piracy-checker stand-in (see PiracyChecker.kt): an installed app that the check names.
package com.github.javiersantos.piracychecker.enums

/**
 * This holds only a name, while the library's class also carries the app's package and type.
 */
class PirateApp(val name: String)
