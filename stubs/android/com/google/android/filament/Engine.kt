// Stand-in for Filament's Engine, EntityManager, Camera, RenderableManager and @Entity (Filament is
// not served here): entities are plain increasing ints, a camera records its entity, and building a
// renderable does nothing. Only the members the app calls; no native code, renders nothing.
package com.google.android.filament

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class Entity

class EntityManager {
    private var last = 0

    @Entity
    fun create(): Int = ++last
}

class Camera(@Entity val entity: Int)

class Engine {
    val entityManager = EntityManager()

    fun createCamera(@Entity entity: Int) = Camera(entity)
}

class RenderableManager {
    class Builder {
        /**
         * Builds nothing. The real Builder.build attaches a renderable component to the entity in
         * the engine; here the entity gets none.
         */
        fun build(engine: Engine, @Entity entity: Int) {}
    }
}
