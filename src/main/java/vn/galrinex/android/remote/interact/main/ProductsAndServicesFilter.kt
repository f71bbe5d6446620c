/*
 * Consumer that checks whether a products-and-services response has status 1 and, only then, reads
 * its data into a local value.
 */
package vn.galrinex.android.remote.interact.main

import io.reactivex.functions.Consumer

import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices

internal object ProductsAndServicesFilter : Consumer<GetProductsAndServices> {
    override fun accept(services: GetProductsAndServices) {
        if (services.status == 1) {
            val data = services.data
        }
    }
}
