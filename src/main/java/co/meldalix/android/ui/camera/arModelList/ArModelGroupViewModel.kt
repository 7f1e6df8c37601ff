/*
 * Exposes, for a single group id, that group's models turned into list items paired with the
 * current user, as a StateFlow. The user flow and the AR model items flow are combined, so the
 * list is rebuilt whenever either emits. The value starts as null, and upstream collection runs
 * only while it has subscribers.
 */
package co.meldalix.android.ui.camera.arModelList

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import co.meldalix.android.repo.ArModelRepository
import co.meldalix.android.repo.UserRepository
import co.meldalix.android.ui.model.camera.ArModelListItem

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ArModelGroupViewModel(
    app: Application,
    groupId: String,
    userRepo: UserRepository,
    arModelRepo: ArModelRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "ArModelGroupVM"
    }


    // model list
    val modelListFlow = combine(
        userRepo.getMeFlow(viewModelScope),
        arModelRepo.arModelItemsFlow
    ) { me, items ->
        val groups = items?.groups ?: return@combine null
        // No items, no groups, an unknown groupId or a null model list all give null, while an
        // empty model list gives an empty list.
        val group = groups.find { it.group.id == groupId } ?: return@combine null
        val models = group.models ?: return@combine null

        models.map { model->
            ArModelListItem(me, model)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
