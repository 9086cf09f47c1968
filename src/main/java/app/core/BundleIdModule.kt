package app.core

/**
 * What [BundleIdChecker] reads from its module (the role of `CounterSet`, a merged class, there):
 * the validator's service and the store of the status that [SecureCashReader]'s tamper check reads.
 */
class BundleIdModule(val validatorModule: ValidatorHolder, val preferenceStore: DefaultTamperPolicyProvider)
