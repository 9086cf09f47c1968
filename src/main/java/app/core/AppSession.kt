package app.core

/** Built by [SecureCashReader] over the tamper policy; its other members are not in the tree. */
class AppSession(val policy: DefaultTamperPolicyProvider)
