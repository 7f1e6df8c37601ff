package co.meldalix.android.ui.model.club.home
