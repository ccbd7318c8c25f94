// Stand-in for the android.arch.lifecycle types that the support library needs and no registry
// here serves: view models kept by key, live data holding its last value.
package android.arch.lifecycle

abstract class ViewModel {
    protected open fun onCleared() {}

    internal fun clear() = onCleared()
}

class ViewModelStore {
    private val viewModels = HashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) = viewModels.put(key, viewModel)?.clear()

    fun get(key: String) = viewModels[key]

    fun clear() {
        viewModels.values.forEach { it.clear() }
        viewModels.clear()
    }
}

interface ViewModelStoreOwner {
    fun getViewModelStore(): ViewModelStore
}

class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory) {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val key = "DefaultKey:" + modelClass.canonicalName
        return store.get(key) as T? ?: factory.create(modelClass).also { store.put(key, it) }
    }
}

abstract class LiveData<T> {
    private var data: T? = null

    /**
     * Only stores the value; the real LiveData also notifies observers here.
     */
    protected open fun setValue(value: T) {
        data = value
    }

    open fun getValue() = data
}

open class MutableLiveData<T> : LiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)
}
