package app.rx

import f.a.p
import f.a.t

/**
 * Holds no state, so one instance serves every element type through the casts in
 * SchedulerTransformers.
 */
object IoMainTransformer : t<Any, Any> {
    override fun a(upstream: p<Any>): p<Any> {
        return upstream
                .b(f.a.k.b_2.b())
                .a(f.a.a.b.b_2.a())
    }
}
