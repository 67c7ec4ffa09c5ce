// Stand-in models for RevenueCat Purchases (see ../Purchases.kt): a store product and a store
// transaction.
package com.revenuecat.purchases.models

class StoreProduct(val sku: String, val price: String, val title: String, val description: String)

class StoreTransaction(val productIds: List<String>)
