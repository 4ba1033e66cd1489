/*
 * A Sauce whose text form is a fixed plum-tomato sauce label.
 */
package com.pelsalio.bigrhinoadv.factory.pizzaingredients.sauce

class PlumTomatoSauce : Sauce {
    override fun toString(): String {
        return "Tomato sauce with plum tomatoes"
    }

}
