/*
 * Decides which payment channels and methods a product may use. Each query starts from
 * enabledProviders, which drops channels whose method is on the account's list, then filters by
 * product type or by method. filterAndSort passes the products through each enabled channel in
 * turn, keeps those with at least one allowed method and orders them by priority, highest first.
 */
package payment

import app.model.Product
import app.pay.PaymentChannel
import app.util.AccountHolder

abstract class PaymentRegistry {
    companion object {
        /** The registry the app uses. */
        val instance: PaymentRegistry
            get() = PaymentChannelRegistry
    }

    /**
     * Emptied and refilled by the subclass refresh, and every query reads it afresh.
     */
    val providers: MutableList<PaymentChannel> = mutableListOf()

    // Channels whose method appears in the account's list are left out
    open fun enabledProviders(): List<PaymentChannel> {
        val blacklisted = AccountHolder.INSTANCE.getLikeList() ?: listOf()
        return providers.filter { !blacklisted.contains(it.getInfo().method) }
    }

    open fun methodsFor(type: ProductType): List<PaymentMethod> {
        return enabledProviders()
            .filter { it.getProducts().contains(type) }
            .map { it.getInfo() }
    }

    open fun findProvider(paymentMethod: PaymentMethod): PaymentChannel? {
        return enabledProviders()
            .firstOrNull { it.getInfo() == paymentMethod }
    }

    open fun availableMethods(
        methods: String,
        type: ProductType
    ): List<PaymentMethod> {
        var availableMethods = enabledProviders()
            .map { it.getInfo() }

        // "normal" or an empty string allows every method, otherwise a comma-separated list restricts them
        if (methods != "normal") {
            // For "card,wallet" only the methods named card or wallet stay, and names must match
            // exactly, spaces included.
            val available = methods.split(",")

            if (methods.isNotEmpty()) {
                availableMethods = availableMethods.filter {
                    available.contains(it.method)
                }
            }
        }

        return enabledProviders().filter {
            it.getProducts().contains(type)
                && it.getInfo() in availableMethods
        }.map { it.getInfo() }
    }

    suspend fun mapping(products: List<Product>): List<Product> {
        var newProducts: List<Product> = products
        enabledProviders().forEach {
            // Each channel receives the previous channel's output, so the order of providers
            // affects the result.
            newProducts = it.collectItems(newProducts)
        }

        return newProducts
    }

    open suspend fun filterAndSort(products: List<Product>): List<Product> {
        return (try {
            mapping(products)
        } catch (_: Throwable) {
            // If any channel's mapping throws, the unmapped products are still filtered and
            // sorted.
            products
        }).filter {
            availableMethods(it.paymentMethods, it.productType).isNotEmpty()
        }.sortedByDescending { it.priority }
    }
}
