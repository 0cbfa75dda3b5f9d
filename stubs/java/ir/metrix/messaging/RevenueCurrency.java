// Stand-in for the Metrix analytics SDK (ir.metrix), which no registry serves.
package ir.metrix.messaging;

public enum RevenueCurrency {
    IRR, USD
}
