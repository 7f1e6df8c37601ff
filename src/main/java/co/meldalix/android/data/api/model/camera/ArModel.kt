package co.meldalix.android.data.api.model.camera
