package co.meldalix.android.ui.model.event
