/*
 * Process-wide holder for the AR model catalogue, a list of groups of items, published as a
 * StateFlow. setArModelItems replaces the whole catalogue, and setArModelItem patches single
 * entries by model id. The patch rebuilds every group and item list immutably, so collectors
 * receive a new value.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelGroupItem
import co.meldalix.android.ui.model.camera.ArModelItem
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.ArModelItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ArModelState private constructor(
) {
    companion object {

        private const val TAG = "ArModelState"

        @Volatile
        private var instance: ArModelState? = null

        fun getOrInit(): ArModelState {
            return instance ?: synchronized(this) {
                instance ?: ArModelState().also {
                    instance = it
                }
            }
        }
    }

    private val _arModelItemsFlow = MutableStateFlow<ArModelItems?>(null)

    val arModelItemsFlow: StateFlow<ArModelItems?> = _arModelItemsFlow.asStateFlow()

    fun setArModelItems(value: ArModelItems) {
        _arModelItemsFlow.value = value
    }

    /**
     * Every item in every group whose model id matches is patched, so a model listed in two groups
     * changes in both. When no id matches, the contents stay the same.
     */
    fun setArModelItem(modelId: String, model: ArModel? = null, fileState: ArModelItemFileState? = null) {
        // update may rerun its lambda when writes race, so the lambda must have no side effects.
        // While no items have been set, v is null and the call changes nothing.
        _arModelItemsFlow.update { v ->
            v?.copy(
                groups = v.groups.map { group ->
                    group.copy(models = group.models.map { item ->
                        if (item.model.id == modelId) {
                            // A null argument keeps the existing field, so passing only fileState
                            // changes just the file state. This call cannot set either field to
                            // null.
                            item.copy(
                                model = model ?: item.model,
                                fileState = fileState ?: item.fileState,
                            )
                        } else {
                            item
                        }
                    })
                }
            )
        }
    }
}
