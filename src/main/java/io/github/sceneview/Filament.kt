/*
 * Kotlin shorthands over Filament's Engine and its renderable builder.
 */
package io.github.sceneview

import com.google.android.filament.Camera
import com.google.android.filament.Engine
import com.google.android.filament.Entity
import com.google.android.filament.RenderableManager

/**
 * Creates a new entity, then builds a camera component on it.
 */
fun Engine.createCamera(): Camera = this.createCamera(entityManager.create())

fun RenderableManager.Builder.build(engine: Engine, @Entity entity: Int) {
    build(engine, entity)
}
