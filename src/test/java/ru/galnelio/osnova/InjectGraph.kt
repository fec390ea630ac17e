package ru.galnelio.osnova

import ru.galnelio.osnova.db.AppDatabase
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject

/**
 * For tests: builds a class by its @Inject constructor, as Hilt does (DAOs from the database as RoomModule gives
 * them, an interface X from XImpl, the given objects as they are). Unscoped: each get builds afresh.
 */
class InjectGraph(private val db: AppDatabase, private vararg val given: Any) {
    fun <T> get(c: Class<T>): T {
        given.firstOrNull { c.isInstance(it) }?.let { return c.cast(it) }
        if (c == AppDatabase::class.java) return c.cast(db)
        db.javaClass.methods.firstOrNull { it.parameterCount == 0 && it.returnType == c }?.let { return c.cast(it.invoke(db)) }
        val impl = if (c.isInterface) Class.forName(c.name + "Impl") else c
        val ctor = impl.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) } ?: impl.constructors.single()
        return c.cast(ctor.newInstance(*ctor.genericParameterTypes.map { t ->
            if (t is ParameterizedType && t.rawType == dagger.Lazy::class.java) dagger.Lazy { get(t.actualTypeArguments[0].raw()) }
            else get(t.raw())
        }.toTypedArray()))
    }

    private fun Type.raw(): Class<*> = when (this) {
        is ParameterizedType -> rawType as Class<*>
        is WildcardType -> upperBounds[0].raw()
        else -> this as Class<*>
    }
}
