/*
 * Carries a user's request to be verified, extending MasterDO, with idProof as strings.
 */
package com.selrivex.rockstar.network.nosql

class VerificationRequestDO : MasterDO() {
    var id: String = ""
    var userId: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var username: String = ""
    var knownAs: String = ""
    var idProof: List<String> = ArrayList()
}
