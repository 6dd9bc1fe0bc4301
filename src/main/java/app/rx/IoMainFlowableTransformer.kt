package app.rx

import f.a.i_2
import f.a.m_2

/**
 * Holds no state, so SchedulerTransformers can reuse and cast this one instance for any T.
 */
object IoMainFlowableTransformer : m_2<Any, Any> {
    override fun a(upstream: i_2<Any>): i_2<Any> {
        return upstream
                .b(f.a.k.b_2.b())
                .a(f.a.a.b.b_2.a())
    }
}
