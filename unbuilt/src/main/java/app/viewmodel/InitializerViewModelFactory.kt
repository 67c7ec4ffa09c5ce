/*
 * Builds view models from class-keyed initializers and needs CreationExtras to do so. create folds
 * over all initializers and keeps the result of the last one whose clazz equals modelClass
 * exactly. If none matches, it throws IllegalArgumentException. The overload without extras always
 * throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The last initializer registered for the class wins.
        return initializers.fold<ViewModelInitializer<*>, ViewModel?>(null) { r, it ->
            if (it.clazz == modelClass) {
                // Every matching initializer is invoked in order, and each later match replaces
                // the earlier result. One that returns a non-ViewModel resets the result to null,
                // which leads to the exception.
                it.initializer(extras) as? ViewModel
            }
            else r
        }?.let { it as? T }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
