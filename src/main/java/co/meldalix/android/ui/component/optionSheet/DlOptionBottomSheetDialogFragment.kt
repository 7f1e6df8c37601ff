/*
 * Shows a bottom sheet of options and hands the tapped one to the deferred base class through
 * dismiss(option). showIfNotShowing opens no second sheet while one is up: it checks and sets a
 * process-wide flag under the companion's lock, and onDismiss clears that flag. Callers therefore
 * get null while a sheet is open. Options live in a plain field set before show, which is why a
 * sheet restored after recreation closes itself at once.
 */
package co.meldalix.android.ui.component.optionSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.R
import co.meldalix.android.databinding.DialogFragmentOptionBottomSheetBinding
import co.meldalix.android.databinding.ItemOptionBottomSheetBinding
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.component.optionSheet.model.DlOptionBottomSheetItem

/**
 * Lists the options; a tap on one dismisses the sheet with it, any other dismissal gives null.
 */
class DlOptionBottomSheetDialogFragment : DlDeferredBottomSheetDialogFragment<DlOptionBottomSheetItem>() {
    companion object {
        private const val TAG = "DlOptionBottomSheet"

        /**
         * Shared by every instance in the process: only showIfNotShowing sets it, and whichever
         * sheet is dismissed clears it.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            options: List<DlOptionBottomSheetItem>
        ): DlOptionBottomSheetDialogFragment? {
            // Locking the companion makes the check and the set one step, so two callers cannot
            // both see false and open two sheets.
            synchronized(this) {
                if (isShowing) return null
                return DlOptionBottomSheetDialogFragment().also {
                    // Set before show so that onViewCreated binds them; an empty list would show
                    // an empty sheet.
                    it.options = options
                    it.show(fragmentManager, TAG)
                    isShowing = true
                }
            }
        }
    }

    private class OptionViewHolder(val binding: ItemOptionBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)

    private var options: List<DlOptionBottomSheetItem> = emptyList()

    private var _binding: DialogFragmentOptionBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored after recreation has lost its options and its awaiting caller.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentOptionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.options.layoutManager = LinearLayoutManager(view.context)
        binding.options.adapter = object : RecyclerView.Adapter<OptionViewHolder>() {
            override fun getItemCount() = options.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
                ItemOptionBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
                val option = options[position]
                holder.binding.title.setText(option.titleStrRes)
                // The click dismisses with this row's option; any other dismissal leaves the base
                // class to answer null.
                holder.binding.root.setOnClickListener { dismiss(option) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing here, after every dismissal including the one onCreate triggers on restore,
        // lets the next showIfNotShowing open a sheet again.
        isShowing = false
    }
}
