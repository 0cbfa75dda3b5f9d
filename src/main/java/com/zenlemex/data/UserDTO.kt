/*
 * Mutable user record extending DTO. Every field has a default (0, false or null), so it can be
 * built with no arguments and filled in afterwards. It carries the user's identity, contact
 * details, two credit counters and creation time.
 */
package com.zenlemex.data

import com.zenlemex.data.kotlin.DTO

class UserDTO(
    var id: Long = 0L,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var enable: Boolean = false,
    var credit: Long = 0L,
    var dollarCredit: Int = 0,
    var created: Long = 0L,
    var createdLocal: String? = null,
    var splash: Boolean = false,
    var picture: String? = null
) : DTO() {

    /**
     * Builds a readable dump of the fields in declaration order; picture is left out of the
     * string.
     */
    override fun toString(): String {
        return "UserDTO{" +
                "id=" + id +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", enable=" + enable +
                ", credit=" + credit +
                ", dollarCredit=" + dollarCredit +
                ", created=" + created +
                ", createdLocal='" + createdLocal + '\'' +
                ", splash=" + splash +
                '}'
    }
}
