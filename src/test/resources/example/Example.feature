Feature: Example page

	Scenario: Heading is shown
		Given the example page is open
		Then the heading reads "Example page"

	Scenario: Button sets the result
		Given the example page is open
		When the button is clicked
		Then the result reads "Clicked"
