/*
 * A Sauce whose text form is the fixed label "Marinara sauce".
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce

class MarinaraSauce : Sauce {
    override fun toString(): String {
        return "Marinara sauce"
    }

}
