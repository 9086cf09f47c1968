package app.core

import android.content.Context

/**
 * Built by [SecureCashReader] from the app context, a secure setting's value and the tamper
 * policy; the reader reads back only [tamperPolicy]. Its other members are not in the tree.
 */
class ProtectedCounter(val context: Context, val secureSetting: String?, val tamperPolicy: Any)
