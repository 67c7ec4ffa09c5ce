/*
 * A function object that returns whatever u0_2.e() yields on each call.
 */
package com.appodeal.ads.services.appsflyer.revenue

import ii.u0_2

object RevenueInfoProvider : () -> Any? {
    override fun invoke(): Any? = u0_2.e()
}
