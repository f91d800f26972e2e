/*
 * Lists the product variants the app distinguishes; no constant carries data.
 */
package com.galsatix.keyboard;

public enum ProductType {
	Google(),
	Samsung(),
	Design(),
	Predict(),
	Predict2(),
	Lemmas(),
	Amazon(),
	WithoutPayment(),
	TestingVideo;

}
