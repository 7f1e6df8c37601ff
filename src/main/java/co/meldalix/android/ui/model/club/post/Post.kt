package co.meldalix.android.ui.model.club.post
