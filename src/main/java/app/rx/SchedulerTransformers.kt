package app.rx

import f.a.m_2
import f.a.t

object SchedulerTransformers {

    inline fun <T> getIoMainObservableTransformer(): t<T, T> {
        // Erased generics let this cast pass, and the transformer never reads elements, so any T
        // works.
        return IoMainTransformer as t<T, T>
    }

    inline fun <T> getIoMainFlowableTransformer(): m_2<T, T> {
        return IoMainFlowableTransformer as m_2<T, T>
    }
}
