// Part of the piracy-checker stand-in (see PiracyChecker.kt).
package com.github.javiersantos.piracychecker.enums

/**
 * The library's enum has many more errors, but this stub has only NOT_LICENSED.
 */
enum class PiracyCheckerError {
    NOT_LICENSED
}
