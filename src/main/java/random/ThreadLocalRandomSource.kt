// AbstractPlatformRandom is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Random backed by ThreadLocalRandom, which is fetched on every call so each thread uses its own
 * generator.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * The range includes from and excludes until.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
