/*
 * Wraps an upstream flow so that collecting it sends every value through a SuspendSwitchCollector
 * built around the caller's collector. The kind field picks that collector's second argument.
 * collect hands the work to invokeMethods and then turns its result into the return value a Flow
 * collect call expects.
 */
package com.example.customrecyclerview;

import app.product.SuspendSwitchCollector;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BufferedFlow implements Flow{
    public final int kind;
    public final Flow upstream;

    public BufferedFlow(int kind,Flow upstream) {
        this.kind=kind;
        this.upstream=upstream;
    }
    
    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // A COROUTINE_SUSPENDED result is passed back unchanged so the caller suspends too. Any
        // other result means collection finished and becomes Unit.
        Object collect = invokeMethods(kind,upstream,collector,completion);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    private static final Object invokeMethods(int kind ,Flow upstream,FlowCollector reportingFlow,Continuation completion){
    SuspendSwitchCollector  c= null;
             // Kinds 0, 1 and 2 each have their own collector argument, and every other kind
             // value, negative ones included, falls to the default branch.
             switch(kind){
        case 0:
           c= new SuspendSwitchCollector(reportingFlow, 2);
            return upstream.collect(c, completion);
        case 1:
            c= new SuspendSwitchCollector(reportingFlow, 3);
            return upstream.collect(c, completion);
        case 2:
           c= new SuspendSwitchCollector(reportingFlow, 8);
            return upstream.collect(c, completion);
        default:
             c= new SuspendSwitchCollector(reportingFlow, 12);
            return upstream.collect(c, completion);
    }
    }
}
