/*
 * Turns a StateFlow of text into a settled stream of queries. Values must stay unchanged for
 * _debounceTime, repeats are dropped, and each query is then emitted after a further _delayTime.
 * transformLatest cancels a query still waiting in its delay when a newer one arrives.
 */
package com.jalroza.shopdoora.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

fun StateFlow<String>.onStateFlow(_debounceTime: Long, _delayTime: Long): Flow<String> =
    debounce(_debounceTime)
        .distinctUntilChanged()
        .transformLatest { query ->
            emitAll(
                emitQuery(query, _delayTime)
                    .catch {
                        // A failure inside the delayed emit yields an empty string instead of
                        // ending the whole flow.
                        emitAll(flowOf(""))
                    }
            )
        }.flowOn(Dispatchers.Default)

private fun emitQuery(query: String, delayTime: Long): Flow<String> = flow {
    delay(delayTime)
    emit(query)
}
